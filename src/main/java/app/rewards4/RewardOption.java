package app.rewards4;

/**
 * One account feature shown in a feature list: its icon, title and description resource ids.
 * Subclasses are the individual features; some fix their ids and override the getters.
 */
public abstract class RewardOption {
    private final int iconRes;
    private final int titleRes;
    private final int descriptionRes;

    public RewardOption(int iconRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public int getDescriptionRes() {
        return this.descriptionRes;
    }
}
