/*
 * Supplies one pager page per OnboardingPage value, inflating that value's layoutResId. The pager
 * calls instantiateItem to add a page view and destroyItem to remove it. The view itself is the
 * page's key, which isViewFromObject matches by identity.
 */
package com.midadex.midadex.use_cases.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.midadex.midadex.R

class OnboardingPagerAdapter(private val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return OnboardingPage.values().size
    }

    fun getItemForPosition(position: Int): OnboardingPage? {
        // Returns null for any position outside 0 until the value count, for example position 3
        // when there are three values.
        return if(position >= 0 && position < OnboardingPage.values().size) {
            OnboardingPage.values()[position]
        } else null
    }


    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val hoot = OnboardingPage.values()
        // Unlike getItemForPosition, this has no bounds check, so an out-of-range position throws.
        val page = hoot[position]
        val inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(
                page.layoutResId,
                collection,
                false
        ) as ViewGroup

        // The subtitle starts fully transparent; the safe call skips layouts without one.
        layout.findViewById<View>(R.id.subtitle)?.alpha = 0f

        collection.addView(layout)

        layout.tag = position
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }



}
