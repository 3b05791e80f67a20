/*
 * Shows the full text of the bundled asset agreement.txt in one TextView. onCreateView inflates
 * the layout and binds the answer view, and onViewCreated then calls init, so the view is always
 * bound before init reads the asset. A failed read is only logged, and the TextView keeps whatever
 * the layout gave it.
 */
package com.welmevia.library.ui.main.profile.license;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.ui.skeleton.BaseFragment;

import io.github.pelderen.logger.Logger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class LicenseFragment extends BaseFragment {

    protected TextView answer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_license, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        answer = (TextView) view.findViewById(R.id.answer);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    protected void init() {
        // The try-with-resources block closes the asset stream whether or not the read succeeds;
        // the single-argument IOUtils.toString decodes with the platform default charset.
        try (InputStream is = getActivity().getAssets().open("agreement.txt")) {
            answer.setText(IOUtils.toString(is));
        } catch (IOException e) {
            Logger.getInstance().e(e);
        }
    }

    public static LicenseFragment newInstance() {
        return new LicenseFragment();
    }
}
