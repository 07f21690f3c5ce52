/*
 * Supplies the onboarding ViewPager with its pages in the order welcome, notifications, sign-in,
 * and uses each page's root view as its key. The sign-in and permissions layouts are inflated once
 * at construction and kept. Their controls are therefore reachable through fields and setup
 * whether or not the pager currently shows them. Other pages are inflated anew on each
 * instantiateItem, and onboardingWelcome must be set before that call to configure the welcome
 * page.
 */
package com.midadex.midadex.use_cases.onboarding.v2

import com.midadex.midadex.R
import app.util.getLocalizedString
import app.util.getRawId
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.midadex.midadex.specs.OnboardingWelcome
import com.midadex.midadex.use_cases.auth.control.AuthControl
import com.midadex.midadex.use_cases.auth.control.AuthState
import permission.PermissionType2

/** Onboarding: Pager adapter (all onboarding pages within one adapter/viewpager) */
class OnboardingV2PagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * The pager position indexes this list, so its order is the page order and its size is
     * getCount.
     */
    private val allPages = listOf(OnboardingV2Page.Welcome, OnboardingV2Page.Notifications, OnboardingV2Page.SignIn)

    // Sign-in and permissions layouts are created once and reused by instantiateItem
    private val signInLayout: ViewGroup = LayoutInflater.from(context).inflate(OnboardingV2Page.SignIn.layoutResId, null, false) as ViewGroup
    /**
     * Each lookup uses !!, so construction throws if the sign-in layout lacks any of these ids.
     */
    val authControl: AuthControl = signInLayout.findViewById<AuthControl>(R.id.authControl)!!
    private val signInTitle: TextView = signInLayout.findViewById<TextView>(R.id.titleText)!!
    private val signInSubtitle: TextView = signInLayout.findViewById<TextView>(R.id.subtitleText)!!
    private val signInSupport: TextView = signInLayout.findViewById<TextView>(R.id.supportText)!!

    val permissionControls: Map<PermissionType2, AllowServiceControl>
    val permissionsLayout: ViewGroup

    var onboardingWelcome: OnboardingWelcome? = null

    init {
        permissionsLayout =
            LayoutInflater.from(context).inflate(OnboardingV2Page.Permissions.layoutResId, null, false) as ViewGroup
        // Maps each permission type to its control in the shared permissions layout; bodySensors
        // uses the necklace control.
        permissionControls = mapOf(
            PermissionType2.location to permissionsLayout.findViewById<AllowServiceControl>(R.id.locationPermissionControl)!!,
            PermissionType2.activity to permissionsLayout.findViewById<AllowServiceControl>(R.id.activityPermissionControl)!!,
            PermissionType2.health to permissionsLayout.findViewById<AllowServiceControl>(R.id.healthPermissionControl)!!,
            PermissionType2.bodySensors to permissionsLayout.findViewById<AllowServiceControl>(R.id.necklacePermissionControl)!!
        )
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val page = allPages[position]

        val layout = when (page) {
            OnboardingV2Page.SignIn -> signInLayout
            OnboardingV2Page.Permissions -> permissionsLayout
            else -> {
                // Inflating against collection without attaching takes layout params from the
                // pager, while addView below does the attaching.
                val layout: ViewGroup = inflater.inflate(page.layoutResId, collection, false) as ViewGroup
                // Setup
                onboardingWelcome?.let { onboardingWelcome ->
                    if (page == OnboardingV2Page.Welcome) {
                        layout.findViewById<LottieAnimationView?>(R.id.lottieAnimationView)?.apply {
                            // When getRawId returns null, the animation resource falls back to 0.
                            setAnimation(layout.context.getRawId(onboardingWelcome.animationId) ?: 0)
                            // A repeat count of 0 plays the animation once.
                            repeatCount = if (onboardingWelcome.loopAnimation) LottieDrawable.INFINITE else 0
                        }
                        layout.findViewById<TextView?>(R.id.titleText)?.apply {
                            text = layout.context.getLocalizedString(onboardingWelcome.titleId)
                        }
                        layout.findViewById<TextView?>(R.id.subtitleText)?.apply {
                            text = layout.context.getLocalizedString(onboardingWelcome.descriptionId)
                        }
                    }
                }
                layout
            }
        }
        // Subtitle and support text start hidden
        layout.findViewById<View?>(R.id.subtitleText)?.apply { alpha = 0f }
        layout.findViewById<View?>(R.id.supportText)?.apply { alpha = 0f }

        collection.addView(layout)
        // The position tag lets callers find a page's view inside the pager.
        layout.tag = position
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Detaching here lets a reused layout be added again by a later instantiateItem.
        collection.removeView(view as View)
    }

    /**
     * instantiateItem returns the view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun getCount() = allPages.size

    /**
     * Out-of-range positions, such as -1 or 3, give null instead of throwing.
     */
    fun getItemForPosition(position: Int) = if (position in 0 until allPages.size) allPages[position] else null

    /**
     * Writes to the kept sign-in views, so it takes effect whether or not that page is on screen;
     * only LicensedState supplies its own subtitle, and other states show the default string.
     */
    fun setup(state: AuthState) {
        authControl.state = state
        signInTitle.text = state.title
        signInSubtitle.text = if (state is AuthState.LicensedState) state.subtitle else context.getString(R.string.page_sign_in_default_subtitle)
        signInSupport.text = state.footnote
    }
}
