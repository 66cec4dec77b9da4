/*
 * Runs a paged walkthrough whose page content comes from title, description and image lists set by
 * the caller. SectionsPagerAdapter builds one PlaceholderFragment per page, the page count being
 * the larger of the image and description lists. Each page selection rebuilds the row of indicator
 * dots. The next button steps forward and, on the last page, starts the final intent if one was
 * set, or else goes back. The descriptions and images lists must be set before onCreate reaches
 * the adapter and indicators, since getCount reads their sizes.
 */
package com.fentalia.lib.wizard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentalia.lib.R;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class WizardCreate extends FragmentActivity {

    SectionsPagerAdapter mSectionsPagerAdapter;

    ViewPager mViewPager;
    private LinearLayout pageIndicators;
    private Button buttonNext;
    ArrayList<String> descriptions;
    ArrayList<String> titles;

    ArrayList<Integer> images;
    private Intent finalIntent;
    DisplayMetrics displayMetrics;
    /**
     * A non-zero value replaces the page fragments' layout; 0 keeps their own.
     */
    private int layout = 0;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pageIndicators = (LinearLayout) findViewById(R.id.indicator_page);
        buttonNext = (Button) findViewById(R.id.next_button);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                addPageIndicators(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 5 pages the last index is 4, so a tap on page 4 ends the
                // walkthrough.
                if (mViewPager.getCurrentItem() == mSectionsPagerAdapter.getCount() - 1) {
                    if (finalIntent != null)
                        startActivity(finalIntent);
                    else
                        onBackPressed();
                }
                // Advances one page with a smooth scroll.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });
        // The page listener only fires on changes, so the dots for the first page are drawn here.
        addPageIndicators(0);
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * Returns true only if an earlier call already stored the flag; the first call stores isSeen
     * and returns false, so false comes back once until the app's preferences are cleared.
     */
    public boolean checkIsSeen(Context context) {
        SharedPreferences pref = getSharedPreferences("WizardPreferences", Context.MODE_PRIVATE);
        if (pref.getBoolean("isSeen", false)) {
            return true;
        } else {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isSeen", true); // value to store
            // commit writes synchronously, so the flag is stored before false is returned.
            editor.commit();
            return false;
        }
    }

    private void checkKitKatVersion()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            boolean hasMenuKey = ViewConfiguration.get(getApplicationContext()).hasPermanentMenuKey();
            if(!hasMenuKey)
            {
            }
        }
    }

    public void setFinalIntent(Intent finalIntent) {
        this.finalIntent = finalIntent;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, leaving the height
        // at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; all other items go to the superclass.
        return id == R.id.action_settings || super.onOptionsItemSelected(item);
    }

    private void addPageIndicators(int position) {
        // Rebuilt from scratch each time with one dot per page, e.g. with 4 pages and position 2
        // the row reads unselected, unselected, selected, unselected.
        pageIndicators.removeAllViews();
        int paddingPageIndicator = (int) getResources().getDimension(R.dimen.padding_page_indicator);
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
            if (i == position) {
                ImageView iv = new ImageView(this);
                iv.setPadding(paddingPageIndicator, paddingPageIndicator, paddingPageIndicator, paddingPageIndicator);
                iv.setImageResource(R.drawable.selected);
                iv.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.indicator_icon_size), (int) getResources().getDimension(R.dimen.indicator_icon_size)));
                pageIndicators.addView(iv);
                // The selected dot starts invisible and fades in over 500 ms through the
                // nineoldandroids helpers.
                ViewHelper.setAlpha(iv, 0f);
                ViewPropertyAnimator.animate(iv).setDuration(500).alpha(1).start();
            } else {
                ImageView iv = new ImageView(this);
                iv.setPadding(paddingPageIndicator, paddingPageIndicator, paddingPageIndicator, paddingPageIndicator);
                iv.setImageResource(R.drawable.no_selected);
                iv.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.indicator_icon_size), (int) getResources().getDimension(R.dimen.indicator_icon_size)));
                pageIndicators.addView(iv);
            }
        }
    }

    public ArrayList<String> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(ArrayList<String> descriptions) {
        this.descriptions = descriptions;
    }

    public ArrayList<Integer> getImages() {
        return images;
    }

    public void setImages(ArrayList<Integer> images) {
        this.images = images;
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public int position;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getPosition() {
            return position;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            PlaceholderFragment placeholderFragment = new PlaceholderFragment();
            // Pages are numbered from 1 for newInstance while the lists are indexed from 0.
            placeholderFragment.newInstance(position + 1);
            // Each list is optional per page: a page beyond a list's end just lacks that part,
            // e.g. 3 images and 5 descriptions leave pages 3 and 4 without an image.
            if (position < descriptions.size()) {
                placeholderFragment.setText(descriptions.get(position));
            }
            if (position < images.size()) {
                placeholderFragment.setImage(getResources().getDrawable(images.get(position)));
            }
            if (position < titles.size()) {
                placeholderFragment.setTitle(titles.get(position));
            }
            if (getLayout() != 0)
                placeholderFragment.setLayout(getLayout());
            // Records the last position built, which with the pager preloading neighbours need not
            // be the page on screen.
            this.position = position;
            return placeholderFragment;
        }

        @Override
        public int getCount() {
            // One page per image or description, whichever list is longer
            int pages_count = images.size();
            if (pages_count < descriptions.size()) {
                pages_count = descriptions.size();

            }
            return pages_count;
        }
    }


}
