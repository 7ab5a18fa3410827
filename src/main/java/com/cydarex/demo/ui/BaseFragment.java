package com.cydarex.demo.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import org.droidparts.fragment.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getClass().getName(), "onActivityCreated()");
        onPostActivityCreated();
    }

    /**
     * Hook for subclasses; runs after super.onActivityCreated has finished.
     */
    protected void onPostActivityCreated() {

    }
}
