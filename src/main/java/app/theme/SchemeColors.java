package app.theme;

/**
 * The colours of one colour scheme (light or dark), each a packed Compose Color value. ColorSet
 * builds the button colours from them.
 */
public interface SchemeColors {
    long getPrimary();
    long getContent();
    long getOnSecondary();
    long getBackground();
    long getOnPrimary();
    long getScrim();
    long getPrimaryVariant();
    long getOnError();
    long getOutline();
    long getOnBackground();
    long getSecondaryContainer();
    long getTransparent();
    long getInverseSurface();
    long getPrimaryContainer();
    long getSurfaceVariant();
    long getDisabledContent();
    long getSurfaceDim();
    long getTertiaryContainer();
    long getOnSurface();
    long getSurfaceTint();
}
