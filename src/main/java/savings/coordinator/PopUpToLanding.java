/*
 * A field-free effect that pops back to the savings landing screen. All instances are equal and
 * share one fixed hash, and the string names the tag and inclusive flag.
 */
package savings.coordinator;

public final class PopUpToLanding implements ActionState2
{
    @Override
    public final boolean equals (Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof PopUpToLanding))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode ()
    {
        // Constant because there are no fields. Boolean.hashCode(false) is 1237, so this is 1237 -
        // 1096864238 = -1096863001.
        return Boolean.hashCode(false) - 1096864238;
    }

    @Override
    public final String toString ()
    {
        return "PopUpTo(tag=SavingsLandingFragment, inclusive=false)";
    }
}
