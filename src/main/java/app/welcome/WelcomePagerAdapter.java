package app.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.w_2;

import java.util.ArrayList;

public final class WelcomePagerAdapter extends b0_2 {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public WelcomePagerAdapter(w_2 fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Reports the fragment list size, so adding to the list changes the page count.
     */
    @Override
    public final int c() {
        return this.fragments.size();
    }
}
