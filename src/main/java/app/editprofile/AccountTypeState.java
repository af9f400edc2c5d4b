package app.editprofile;

/**
 * The injector of EditProfileFragment (the name Hilt_EditProfileFragment casts its
 * generatedComponent() to): the fragment component must implement it, or the cast in inject()
 * fails.
 */
public interface AccountTypeState {
}
