package ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gospelidea.tiempodepaz.R;

import adapters.HomePagerAdapter;

/**
 * Hosts a tab pager whose only page is a NowPlayingFragment. The public methods pass work on to
 * the pager adapter, which is created in onCreateView, so they must not be called before the view
 * exists.
 */
public class HomeFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private HomePagerAdapter adapter;



    /**
     * Empty constructor required by the framework.
     */
    public HomeFragment() {
    }

    /**
     * Configures the tabs and pages.
     */
    private void setupTabs() {
        // Keep up to three pages loaded off-screen
        viewPager.setOffscreenPageLimit(3);
        //Setup the pager with the adapter
        setupAdapter(viewPager);
        // Runs after the adapter is set so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Iniciar con la pagina1 seleccionada
        viewPager.setCurrentItem(0);
        // The first child of the TabLayout is expected to be the strip holding the tab views. The
        // instanceof check skips the divider styling if the layout is different.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) tabStrip;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#e1e1e5"));
            // 2 px wide, so each divider between tabs is a 2 px light grey bar.
            drawable.setSize(2, 1);
            linearLayout.setDividerDrawable(drawable);
        }
    }

    /**
     * Factory method for this Fragment with custom constructor arguments.
     *
     * @return A new instance of HomeFragment
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        // Set custom arguments if needed
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter(ViewPager viewPager){
        // Now playing Fragment
        // Setup an adapter to handle the tabs of this fragment
        adapter = new HomePagerAdapter(getChildFragmentManager());
        adapter.addFragment(NowPlayingFragment.newInstance(), getString(R.string.tab_now_playing));
        viewPager.setAdapter(adapter);
    }

    public void clearTimer() {
        adapter.clearTimer();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = view.findViewById(R.id.homeActivityTab);
        viewPager = view.findViewById(R.id.homeActivityViewPager);
        setupTabs();
        return view;
    }

    public void setAlbumCover(String url){
        adapter.setAlbumCover(url);
    }

    public void updateTrackInfo(String track, String artist){
        adapter.updateTrackInfo(track, artist);
    }

    public void showSection(int tabID){
        try {
            // getTabAt returns null for an index outside the tab range. The catch logs that case
            // instead of crashing.
            TabLayout.Tab tab = tabLayout.getTabAt(tabID);
            tab.select();
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    public void refreshVolume(){
        adapter.refreshVolume();
    }
}
