package com.example.harper_zhang.investrentapplication.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the pager pages. fetchData runs once, when the page's view exists and the pager has
 * made the page visible, whichever of the two comes last.
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * The last value the pager gave to setUserVisibleHint.
     */
    protected boolean isVisibleToUser;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public abstract void fetchData();

    private void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }
}
