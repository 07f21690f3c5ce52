/*
 * Defines a closed set of tappable controls, each tied to a fixed analytics identifier string
 * passed up as `name`. Subtypes declared as classes carry extra data such as an id, a mode id or a
 * permission type, while objects carry none. Because the hierarchy is sealed, a `when` over
 * ButtonName can be checked for exhaustiveness, so adding a subtype makes every such expression
 * handle it. Instances reach analytics by being wrapped in Event.ButtonClick.
 */
package com.midadex.midadex.common.analytics

import permission.PermissionType

sealed class ButtonName(val name: String) {
    class PlayingMode(val id: String) : ButtonName("playing_mode")
    class CloseInfo(val id: String) : ButtonName("close_info")
    class DoneInfo(val id: String) : ButtonName("done_info")
    /**
     * Every permission type reports the same name, so only the `type` property tells these clicks
     * apart and must be sent along with the name.
     */
    class Permission(val type: PermissionType) : ButtonName("btn_permission")
    class InfoBanner(val id: String) : ButtonName("info_banner")
    object Timer : ButtonName("timer")
    object Reshake : ButtonName("reshake")
    object WhatsNew : ButtonName("btn_whats_new")
    object Guide : ButtonName("btn_more_info")
    object SocialShare : ButtonName("social_share")
    object Catalog : ButtonName("catalog")
    class AlbumDelete(val modeId: String) : ButtonName("album_delete")
    object AppleMusic : ButtonName("btn_apple_music")
    object Promocode : ButtonName("btn_promo_code")
    object SwitchOffer : ButtonName("btn_switch_offer")
    object CloseSubscription : ButtonName("btn_close_subscription")
    object GoogleLogin : ButtonName("btn_google_login")
    object FbLogin : ButtonName("btn_facebook_login")
    object AppleLogin : ButtonName("btn_apple_login")
    object SignUp : ButtonName("btn_sign_up")
    object CloseSignUpEmail : ButtonName("close_sign_up_email")
    object SignIn : ButtonName("btn_sign_in")
    object SignInRequestLink: ButtonName("sign_in_request_link")
    object CloseSignInRequestLink: ButtonName("close_sign_in_request_link")
    object SignInResend: ButtonName("sign_in_resend")
    object SignInConfirm: ButtonName("sign_in_confirm")
    object CloseSignInConfirm: ButtonName("close_sign_in_confirm")

    /**
     * The id is nullable, so a selection with no id still yields btn_select_scenario.
     */
    class SelectScenario(val id: String?) : ButtonName("btn_select_scenario")
    object TalraDor : ButtonName("btn_offer")
    object CloseTalraDor : ButtonName("btn_close_offer")

    object CloseScenarioPlayer : ButtonName("btn_close_scenario_player")
    object ScenarioPlay : ButtonName("btn_scenario_play")
    object ScenarioPause : ButtonName("btn_scenario_pause")

    object CloseCircadianGuide : ButtonName("close_circadian_guide")
}
