/*
 * An effect carrying one string resource id for a toast message. Equality and hash depend only on
 * that id.
 */
package savings.coordinator;

import text.ConcatBuilder;

public final class ShowToast implements ActionState2
{
    public final int messageRes;

    public ShowToast (int i)
    {
        this.messageRes = i;
    }

    @Override
    public final boolean equals (Object object)
    {
        if (this == object)
        {
            return true;
        }

        if (!(object instanceof ShowToast))
        {
            return false;
        }

        ShowToast showToast = (ShowToast) object;
        return this.messageRes == showToast.messageRes;
    }

    @Override
    public final int hashCode ()
    {
        // Integer.hashCode returns the value itself, so a messageRes of 42 hashes to 42.
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString ()
    {
        return ConcatBuilder.wrap(this.messageRes, "ShowToast(messageRes=", ")");
    }
}
