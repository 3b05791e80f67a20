/*
 * Shows a list of phone operators, each with a tick icon, and lets the user pick one. onCreateView
 * finds the five tick views and wires the row clicks. onViewCreated then reads the default
 * operator from the arguments and shows its tick, so the views must already be found by then.
 * activeTickIcon tracks the single visible tick. A click moves that tick to the chosen row and
 * passes the operator to the hosting PhoneOperatorSelectorActivity.
 */
package com.welmevia.library.ui.main.money.withdrawal.phoneoperatorselector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmevia.library.R;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.ui.skeleton.BaseFragment;
import com.jakewharton.rxbinding.view.RxView;

public class PhoneOperatorSelectorFragment extends BaseFragment {

    private static final String ARG_DEFAULT_OPERATOR = "arg_default_operator";
    /**
     * Cached once in injectViews so that init and setActive can toggle visibility without
     * searching the view tree again.
     */
    private View megafonTickIcon, mtsTickIcon, beelineTickIcon, teleTickIcon, unknownTickIcon;
    /**
     * The tick currently shown, or null when no default was given and nothing has been clicked
     * yet; setActive hides it before showing another.
     */
    private View activeTickIcon;

    /**
     * The operator is kept in the arguments bundle rather than a field, so it survives the
     * fragment being re-created; null is accepted and means no default.
     */
    public static PhoneOperatorSelectorFragment create(PhoneOperator operator) {
        PhoneOperatorSelectorFragment fragment = new PhoneOperatorSelectorFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_DEFAULT_OPERATOR, operator);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_phone_operators, container, false);
        injectViews(view);
        return view;
    }

    private void injectViews(View view) {
        teleTickIcon = view.findViewById(R.id.tele_tick_icon);
        megafonTickIcon = view.findViewById(R.id.megafon_tick_icon);
        beelineTickIcon = view.findViewById(R.id.beeline_tick_icon);
        mtsTickIcon = view.findViewById(R.id.mts_tick_icon);
        unknownTickIcon = view.findViewById(R.id.unknown_tick_icon);

        // Each row maps to exactly one operator, and the row with id other maps to UNKNOWN.
        RxView.clicks(view.findViewById(R.id.megafon)).subscribe(v -> selectPhoneOperator(PhoneOperator.MEGAFON));
        RxView.clicks(view.findViewById(R.id.mts)).subscribe(v -> selectPhoneOperator(PhoneOperator.MTS));
        RxView.clicks(view.findViewById(R.id.beeline)).subscribe(v -> selectPhoneOperator(PhoneOperator.BEELINE));
        RxView.clicks(view.findViewById(R.id.tele)).subscribe(v -> selectPhoneOperator(PhoneOperator.TELE));
        RxView.clicks(view.findViewById(R.id.other)).subscribe(v -> selectPhoneOperator(PhoneOperator.UNKNOWN));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init((PhoneOperator) getArguments().getSerializable(ARG_DEFAULT_OPERATOR));
    }

    private void init(PhoneOperator defaultMobileOperator) {
        // With no default, no tick is made visible and activeTickIcon stays null until the first
        // click.
        if (defaultMobileOperator == null) return;

        switch (defaultMobileOperator) {
            case MEGAFON:
                activeTickIcon = megafonTickIcon;
                break;
            case MTS:
                activeTickIcon = mtsTickIcon;
                break;
            case BEELINE:
                activeTickIcon = beelineTickIcon;
                break;
            case TELE:
                activeTickIcon = teleTickIcon;
                break;
            case UNKNOWN:
                activeTickIcon = unknownTickIcon;
                break;
        }
        // For example, a default of MTS makes mtsTickIcon visible and remembered, so a later click
        // on Beeline hides it through setActive.
        activeTickIcon.setVisibility(View.VISIBLE);
    }

    private void selectPhoneOperator(PhoneOperator operator) {
        switch (operator) {
            case MEGAFON:
                setActive(megafonTickIcon);
                break;
            case MTS:
                setActive(mtsTickIcon);
                break;
            case TELE:
                setActive(teleTickIcon);
                break;
            case BEELINE:
                setActive(beelineTickIcon);
                break;
            case UNKNOWN:
                setActive(unknownTickIcon);
                break;
        }

        ((PhoneOperatorSelectorActivity) getActivity()).onOperatorSelected(operator);
    }

    private void setActive(View view) {
        // The null check covers the first click when no default tick was shown.
        if (activeTickIcon != null)
            activeTickIcon.setVisibility(View.INVISIBLE);
        if (view != null)
            view.setVisibility(View.VISIBLE);
        activeTickIcon = view;
    }
}
