/*
 * Dagger subgraph for one screen flow, created by AppSubcomponentFactory.createComponent with a
 * FlowModule. It has no scope annotation, so its own bindings are built again on each request,
 * while scoped bindings from the parent graphs stay shared. Each factory method takes the argument
 * object a feature needs and returns that feature's child component, which can resolve everything
 * visible here. The caller keeps the returned component and uses it to build or inject that
 * feature.
 */
package app.di;

import app.appleauth.AppleSignInArgs;
import app.di2.FlowModule;
import dagger.Subcomponent;
import app.appleauth.AppleSignInComponent;
import banner.BannerInfoArgs;
import app.banner.BannerComponent;
import app.home3.HomeComponent;
import app.home3.NavigatorHolder;
import app.injection.EmailAddress;
import app.injection.EmailRequestComponent;
import app.injection.InjectorTarget;
import app.login.LoginComponent;
import app.mode.TutorialComponent;
import app.mode.TutorialItemHolder;
import app.paywall.PlayerModule;
import app.paywall.PlayerSubcomponent;
import app.screen.FlowComponent;
import app.screen.FlowRoute;
import app.sharing.SharingComponent;
import app.sharing.SocialSharingHolder;
import app.signup.SignUpArgs;
import app.signup.SignUpComponent;
import app.sleeptimer.SchedulerComponent;
import app.sleeptimer.SchedulerRoute;
import app.jaldalio.WebViewArguments;
import app.jaldalio.WebViewComponent;

import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Injector;
import com.midadex.midadex.use_cases.onboarding.v2.OnboardingV2Module;

import org.jetbrains.annotations.NotNull;

import signin.SignInArgs;
import signin.SignInComponent;


@Subcomponent(modules = FlowModule.class)
public interface ScreenComponent {
    @NotNull
    BannerComponent createBanner(@NotNull BannerInfoArgs bannerInfoArgs);

    @NotNull
    AppleSignInComponent createAppleSignIn(@NotNull AppleSignInArgs appleSignInArgs);

    @NotNull
    FlowComponent createFlow(@NotNull FlowRoute flowRoute);

    @NotNull
    InjectorTarget createInjector(@NotNull EmailAddress emailAddress);

    /**
     * Unlike the other factories this one takes no argument, so all it needs must come from this
     * graph or its parents.
     */
    @NotNull
    EmailRequestComponent createEmailRequest();

    @NotNull
    HomeComponent createHome(@NotNull NavigatorHolder navigatorHolder);

    /**
     * Takes the NavigatorHolder from app.login, a different type from the app.home3 one that
     * createHome takes, hence the qualified name.
     */
    @NotNull
    LoginComponent createLogin(@NotNull app.login.NavigatorHolder navigatorHolder);

    @NotNull
    SignInComponent createSignIn(@NotNull SignInArgs signInArgs);

    /**
     * Takes a whole PlayerModule rather than an argument object, so the playback mode, controller
     * and actions that module supplies are fixed when the player subgraph is created.
     */
    @NotNull
    PlayerSubcomponent createPlayer(@NotNull PlayerModule playerModule);

    @NotNull
    OnboardingV2Injector createOnboardingV2(@NotNull OnboardingV2Module onboardingV2Module);

    @NotNull
    SchedulerComponent createScheduler(@NotNull SchedulerRoute schedulerRoute);

    @NotNull
    SharingComponent createSharing(@NotNull SocialSharingHolder socialSharingHolder);

    @NotNull
    SignUpComponent createSignUp(@NotNull SignUpArgs signUpArgs);

    @NotNull
    TutorialComponent createTutorial(@NotNull TutorialItemHolder tutorialItemHolder);

    @NotNull
    WebViewComponent createWebView(@NotNull WebViewArguments webViewArguments);
}
