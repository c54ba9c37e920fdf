package com.garvelio.radio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gospelidea.tiempodepaz.R;

/**
 * The navigation drawer: home, rate the app and the sleep timer. A tap is handed to the
 * DrawerItemListener, then the host closes the drawer.
 */
public class FragmentDrawer extends Fragment {

    public interface NavigationListener {
        void closeDrawer();
    }

    public interface DrawerItemListener {
        void onDrawerItemClick(View view, int position);
    }

    private DrawerItemListener drawerListener;

    public void setListener(DrawerItemListener listener) {
        drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_drawer, container, false);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.nav_drawer_labels)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (drawerListener != null) {
                drawerListener.onDrawerItemClick(view, position);
            }
            ((NavigationListener) requireActivity()).closeDrawer();
        });
        return list;
    }

    /**
     * Wires the toolbar's navigation icon to open the drawer, which the host keeps locked closed
     * to gestures.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
    }
}
