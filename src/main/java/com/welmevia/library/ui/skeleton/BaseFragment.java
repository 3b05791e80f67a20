/*
 * Base fragment that passes back navigation to its host activity, doing nothing while detached.
 */
package com.welmevia.library.ui.skeleton;

import com.welmevia.library.ui.skeleton.mvp.MvpFragment;

public abstract class BaseFragment extends MvpFragment {

    public static final String  EXTRA_DATA      = "extra_data";

    protected void onBackPressed() {
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

}
