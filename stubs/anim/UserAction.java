// Stand-in for Lottie's package-private LottieAnimationView.UserActionTaken (the user-action kinds the view records).
package anim;

public enum UserAction {
    PLAY_OPTION
}
