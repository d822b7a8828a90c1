/*
 * Fragment whose whole view is a new, empty LinearLayout painted green, built in code with no
 * layout file and no child views.
 */
package com.norvotia.c.client.app.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class OrderFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout lin_total = new LinearLayout(getContext());
        lin_total.setBackgroundColor(Color.GREEN);
        return lin_total;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only defers to the base class; no setup follows view creation.
        super.onViewCreated(view, savedInstanceState);
    }
}
