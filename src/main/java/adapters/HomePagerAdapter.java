/*
 * Holds the home pager's pages and titles in two lists that addFragment keeps in step, so index n
 * of one matches index n of the other. The pager reads them through getItem, getCount and
 * getPageTitle. Each forwarding method picks out the NowPlayingFragment pages at call time and
 * makes the same call on each of them.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.NowPlayingFragment;

/**
 * The home screen's pages and their tab titles. The pass-on methods reach every
 * NowPlayingFragment page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The filter runs again on each call, so pages added later are reached; with no such page the
     * forwarding methods do nothing.
     */
    private List<NowPlayingFragment> nowPlayingPages() {
        List<NowPlayingFragment> pages = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment instanceof NowPlayingFragment) {
                pages.add((NowPlayingFragment) fragment);
            }
        }
        return pages;
    }

    public void clearTimer() {
        nowPlayingPages().forEach(NowPlayingFragment::hideRunningTime);
    }

    public void refreshVolume() {
        nowPlayingPages().forEach(NowPlayingFragment::initVolume);
    }

    public void updateTrackInfo(String track, String artist) {
        nowPlayingPages().forEach(page -> page.updateTrackInfo(track, artist));
    }

    public void setAlbumCover(String url) {
        nowPlayingPages().forEach(page -> page.setCover(url));
    }
}
