package com.quateto.money.jubaopen.fragment;

import androidx.fragment.app.Fragment;

/**
 * A tab of the main screen: told when it is shown and when it is left.
 */
public class _BaseFragment extends Fragment {

    public boolean shown;

    public void onShow() {
        shown = true;
    }

    public void onHide() {
        shown = false;
    }

    // The home tab repaints the fetched user here
    public void refreshUserInfo() {
    }
}
