/*
 * Shows the paywall pages in a ViewPager backed by a PaywallPagerAdapter and plays a Lottie
 * animation only on the page the user has settled on. onPageSelected records the position in
 * currentPage. When scrolling stops, updateAnimations reads that position, resets the two
 * neighbouring pages and plays the current page. animatedPage keeps a page from being started
 * twice in a row. A post from the constructor starts page 0 once the pager has laid out its pages.
 */
package com.midadex.midadex.use_cases.subscription.paywall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.midadex.midadex.AppIds;
import com.midadex.midadex.R;

import java.util.HashMap;

import kotlin.a.f;
import kotlin.b.b.c_2;
import kotlin.d_2;

public final class PaywallPagerView extends ConstraintLayout implements c.a.a.a_2 {
   private PaywallPagerAdapter adapter;
   /**
    * Last position reported by onPageSelected; it is read only after scrolling comes to rest, not
    * during a drag.
    */
   private int currentPage;
   /**
    * Null until the first page is played; after that it holds the page last started.
    */
   private Integer animatedPage;
   private HashMap viewCache;

   public static final int getCurrentPage(PaywallPagerView view) {
      return view.currentPage;
   }

   public static final void setCurrentPage(PaywallPagerView view, int currentPage) {
      view.currentPage = currentPage;
   }

   /**
    * Returns null when no adapter is set; otherwise the adapter's appleMusicPressed stream.
    */
   public final io.reactivex.h.b_2<d_2> getAppleMusicPressed() {
      return this.adapter != null?this.adapter.appleMusicPressed:null;
   }

   @Override
   public final View getContainerView() {
      return (View)this;
   }

   // Stops the animations of the neighbouring pages and plays the one on the given page
   public static final void updateAnimations(PaywallPagerView view, int page) {
      // Pages are found by an Integer tag equal to their position. Page 0 has no page -1, and the
      // last page has no page after it, so these lookups can return null.
      for (View neighbour : f.a(new View[]{((ViewPager) view.getCachedView(AppIds.ResourceIds.viewPager))
              .findViewWithTag(Integer.valueOf(page - 1)),
              ((ViewPager) view.getCachedView(AppIds.ResourceIds.viewPager)).findViewWithTag(Integer.valueOf(page + 1))})) {
         if (neighbour != null) {
            LottieAnimationView animation = (LottieAnimationView) neighbour.findViewById(R.id.animationView);
            if (animation != null) {
               animation.d();
            }
            if (animation != null) {
               // Rewinding to 0 makes a neighbour start from its first frame when it is played
               // later.
               animation.setProgress(0.0F);
            }
         }
      }
      Integer animatedPage = view.animatedPage;
      // If the user settles on page 2 twice, the first settle sets animatedPage to 2 and plays it.
      // The second settle only resets the neighbours.
      if (animatedPage == null || animatedPage.intValue() != page) {
         // animatedPage is set before the view lookup. If page's view is not found, a later settle
         // on the same page will not try again.
         view.animatedPage = page;
         View current = ((ViewPager) view.getCachedView(AppIds.ResourceIds.viewPager)).findViewWithTag(page);
         if (current != null) {
            LottieAnimationView animation = (LottieAnimationView) current.findViewById(R.id.animationView);
            if (animation != null) {
               animation.b();
               return;
            }
         }
      }
   }

   public PaywallPagerView(Context context, AttributeSet set) {
      super(context, set);
      c_2.b(context, "context");
      // The layout must be inflated before any getCachedView call, or the lookups return null and
      // null gets cached.
      inflate(context, R.layout.control_paywall_pager, (ViewGroup) this);
      this.adapter = new PaywallPagerAdapter(context);
      ViewPager pager = (ViewPager)this.getCachedView(AppIds.ResourceIds.viewPager);
      c_2.a(pager, "viewPager");
      pager.setAdapter((androidx.viewpager.widget.a_2)this.adapter);
      ((ViewPager)this.getCachedView(AppIds.ResourceIds.viewPager)).a((ViewPager.f) new ViewPager.j() {
         @Override
         public final void onPageSelected(int position) {
            PaywallPagerView.setCurrentPage(PaywallPagerView.this, position);
         }

         @Override
         public final void onPageScrollStateChanged(int state) {
            // 0 is ViewPager.SCROLL_STATE_IDLE, so animations change only once a swipe has fully
            // settled.
            if (state == 0) {
               PaywallPagerView view = PaywallPagerView.this;
               PaywallPagerView.updateAnimations(view, PaywallPagerView.getCurrentPage(view));
            }
         }
      });
      ((ViewPager)this.getCachedView(AppIds.ResourceIds.viewPager)).post((Runnable) new Runnable() {
         @Override
         public final void run() {
            PaywallPagerView.updateAnimations(PaywallPagerView.this, 0);
         }
      });
   }

   // Caches view lookups by id
   private View getCachedView(int id) {
      // The map is created on first use. A null result is stored but reads back as null, so a
      // missing id is looked up again each time.
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
