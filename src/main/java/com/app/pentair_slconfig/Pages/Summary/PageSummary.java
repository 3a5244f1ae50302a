/*
 * Hosts a two-tab summary screen: a ViewPager holding a main summary page at index 0 and a circuit
 * list at index 1, with two header buttons acting as tabs. The constructor builds the sub-pages,
 * inflates the layout, installs the pager adapter, and then wires the swipe and click listeners.
 * Those listeners keep initialSubPageIndex and the highlighted button text colour in step with the
 * visible page. onActivate and notifyUpdate forward only to the sub-page that initialSubPageIndex
 * points at, so that field also records the current page.
 */
package com.app.pentair_slconfig.Pages.Summary;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.pentair_slconfig.Pages.IPageWithSubPages;
import com.app.pentair_slconfig.Pages.IPentSurface;
import com.app.pentair_slconfig.R;
import com.app.pentair_slconfig.System.PentSystem;
import com.app.pentair_slconfig.System.PoolConfig2;

import java.util.ArrayList;

public class PageSummary implements IPentSurface, IPageWithSubPages {

    private View view;
    protected int originalOrientation = Configuration.ORIENTATION_PORTRAIT;
    private Context context;
    private ViewGroup parent;
    private ArrayList<IPentSurface> vList; //subPages views/surfaces
    private PoolConfig2 poolConfig;
    private LayoutInflater layoutInflater;
    private ViewPager viewPager;
    private ButtonBarLayout upperBar;
    private Button buttonMain,buttonCircuits;
    /**
     * 0 means the main page and 1 the circuits page; swipes and tab taps write it, and onActivate
     * and notifyUpdate read it to choose a target.
     */
    private int initialSubPageIndex=0 ;

    //....creates........
    public PageSummary(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        originalOrientation = ((Activity) context).getResources().getConfiguration().orientation;

        // Must run before the adapter is built below, because the adapter is handed vList.
        setSubPages();
        layoutInflater = ((Activity) context).getLayoutInflater();
        // With a non-null root, inflate attaches the layout to parent and returns parent itself,
        // so the findViewById lookups below search the parent's hierarchy.
        view = layoutInflater.inflate(R.layout.page_work_summary, parent);
        upperBar = (ButtonBarLayout) view.findViewById(R.id.upperBarSummary);
        upperBar.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonMain = (Button) view.findViewById(R.id.buttonSummary);
        buttonCircuits = (Button) view.findViewById(R.id.buttonCircuits);

        // Match-parent params make each page fill the pager; the adapter reuses this one object
        // for every page it adds.
        PentPageAdapterS bpa = new PentPageAdapterS((ArrayList<IPentSurface>) vList, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        viewPager = (ViewPager) view.findViewById(R.id.summary_view_pager);
        viewPager.setAdapter(bpa);
        viewPager.setCurrentItem(initialSubPageIndex);
        // Swiping between pages is routed through the same colour and index bookkeeping as tapping
        // the buttons.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i)
            {
                // Any index other than 0 counts as the circuits page; with two pages, swiping to
                // index 1 highlights buttonCircuits and sets the index to 1.
                if (i == 0)
                {
                    buttonCircuits.setTextColor(ContextCompat.getColor(context,R.color.colorPentBlueDark));
                    buttonMain.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    initialSubPageIndex = 0;
                    viewPager.setCurrentItem(initialSubPageIndex);
                }
                else
                {
                    buttonCircuits.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
                    buttonMain.setTextColor(ContextCompat.getColor(context, R.color.colorPentBlueDark));
                    initialSubPageIndex = 1;
                    viewPager.setCurrentItem(initialSubPageIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });

        // The starting colours match index 0, highlighting the main tab.
        buttonMain.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        buttonCircuits.setTextColor(ContextCompat.getColor(context, R.color.colorPentBlueDark));

        buttonMain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                buttonCircuits.setTextColor(ContextCompat.getColor(context,R.color.colorPentBlueDark));
                buttonMain.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                initialSubPageIndex = 0;
                viewPager.setCurrentItem(initialSubPageIndex);
                // Activating the newly shown sub-page makes it refresh at once; for the circuits
                // page this re-reads every cell's state.
                vList.get(initialSubPageIndex).onActivate();
            }
        });

        buttonCircuits.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                buttonMain.setTextColor(ContextCompat.getColor(context,R.color.colorPentBlueDark));
                buttonCircuits.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                initialSubPageIndex = 1;
                viewPager.setCurrentItem(initialSubPageIndex);
                vList.get(initialSubPageIndex).onActivate();
            }
        });



    }


    @Override
    public void onActivate() {
        viewPager.setCurrentItem(initialSubPageIndex);
        // Re-entering the summary restores the last selected tab and refreshes that sub-page only.
        vList.get(initialSubPageIndex).onActivate();
    }

    @Override
    public void onLeave() {

    }

    @Override
    public int getClassID() { return 0; }

    @Override
    public void notifyUpdate(Message msg) {
        // Updates reach only the visible sub-page; the other one refreshes when it is next
        // activated.
        if (vList != null )
        {
            if (vList.get(initialSubPageIndex) != null)
            {
                vList.get(initialSubPageIndex).notifyUpdate(msg);
            }
        }
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public View getView() {return null; }

    @Override
    public int getOrientation() {return originalOrientation; }

    @Override
    public boolean onBackButton() {return false; }

    @Override
    public void setInitialSelectionIndex(int index) {

    }

    /**
     * The order of insertion fixes the pager indices: main is 0 and circuits is 1, which the tab
     * buttons and the index field rely on.
     */
    private void setSubPages (){


        vList = new ArrayList();


        poolConfig =  PentSystem.get().getPoolConfig();

        // Both sub-pages receive the summary's parent, not the pager, as their parent argument.
        IPentSurface viewMain = new PageSummaryMain(context, this.parent);
        vList.add(viewMain);

        IPentSurface viewCircuits = new PageSummaryCircuits(context, this.parent);
        vList.add(viewCircuits);
    }

    /**
     * Pager adapter over the fixed page list, where each page object is itself the pager item and
     * its key.
     */
    private class PentPageAdapterS  extends PagerAdapter {

        private  ArrayList<IPentSurface>    viewList;
        private  ViewGroup.LayoutParams     lp;

        public PentPageAdapterS (ArrayList<IPentSurface> viewList,  ViewGroup.LayoutParams lp){
            this.viewList = viewList;
            this.lp = lp;
        }

        @Override
        public int getCount()
        {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity works because instantiateItem returns the page object itself as the key.
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup collection, int index)
        {
            // Pages implementing IPageAdapterView are told the pager's layout size before being
            // added.
            if( viewList.get(index) instanceof  IPageAdapterView) {
                ((IPageAdapterView)viewList.get(index)).setLParamsExternally(lp.width, lp.height);
            }

            // The page is activated before it is added, so it shows current data when it first
            // appears.
            viewList.get(index).onActivate();
            ((ViewPager)collection).addView( (View)viewList.get(index),lp);

            return (View)viewList.get(index);

        }


        /**
         * The pager calls this when a page leaves its retained range; the page gets onLeave before
         * its view is removed.
         */
        @Override
        public void destroyItem(ViewGroup collection, int index, Object view)
        {
            ((IPentSurface)view).onLeave();
            ((ViewPager)collection).removeView( (View)view );
        }

    }

    /**
     * Optional contract for pages that take the pager's size and a Handler listener; only
     * setLParamsExternally is called in this adapter.
     */
    public interface IPageAdapterView {
        abstract void setLParamsExternally(int x, int y);
        void setListener(Handler listener);
    }

}
