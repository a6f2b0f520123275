/*
 * Pager adapter that serves the fragments held in its public list, in list order.
 */
package app.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class WelcomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Callers fill this list. getCount follows its size, and getItem throws
     * IndexOutOfBoundsException for a position outside it. The pager sees changes after
     * notifyDataSetChanged.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public WelcomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
