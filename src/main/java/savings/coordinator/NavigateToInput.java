/*
 * A value object for a navigation effect toward the savings input screen. It carries the available
 * amount in cents, a title resource, a fund-source text and icon resource, and a show-later flag.
 * Equality, hash and string form cover the same five fields, and the hash is computed from those
 * fields only.
 */
package savings.coordinator;

import app.branch.flow.StringJoiner;

import app.account.main.HashCombiner;

import text.ConcatBuilder;

public final class NavigateToInput implements ActionState2
{
    public final boolean showLater;

    public final int availableAmountInCents;
    public final int fundSourceTextRes;
    public final int fundSourceIconRes;
    public final int titleRes;
    /**
     * The parameter order differs from the field order: showLater comes first and titleRes third,
     * ahead of the two fund-source ids. Callers must follow this order.
     */
    public NavigateToInput (boolean showLater, int availableAmountInCents, int titleRes, int fundSourceTextRes, int fundSourceIconRes)
    {
        this.availableAmountInCents = availableAmountInCents;
        this.titleRes = titleRes;
        this.showLater = showLater;
        this.fundSourceTextRes = fundSourceTextRes;
        this.fundSourceIconRes = fundSourceIconRes;
    }


    @Override
    public final boolean equals (Object other)
    {
        // The same reference skips the field checks and returns true. null or any other type
        // returns false.
        if (this != other)
        {
            if (other instanceof NavigateToInput)
            {
                NavigateToInput o = (NavigateToInput) other;

                if (
                    this.availableAmountInCents != o.availableAmountInCents ||
                    this.titleRes != o.titleRes ||
                    this.showLater != o.showLater ||
                    this.fundSourceTextRes != o.fundSourceTextRes ||
                    this.fundSourceIconRes != o.fundSourceIconRes
                )
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode ()
    {
        // Starts from availableAmountInCents times 31 (500 gives 15500). It then folds in
        // titleRes, showLater and fundSourceTextRes through HashCombiner, and adds
        // fundSourceIconRes last.
        return Integer.hashCode(this.fundSourceIconRes) + HashCombiner.mix(this.fundSourceTextRes, HashCombiner.mixBoolean(HashCombiner.mix(this.titleRes, (Integer.hashCode(this.availableAmountInCents) * 31), 31), 31, this.showLater), 31);
    }

    @Override
    public final String toString ()
    {
        // The pair helper takes the first two fields and their labels. The rest are appended in
        // order, ending with fundSourceIconRes and a closing parenthesis.
        StringBuilder builder = ConcatBuilder.pair(this.availableAmountInCents, this.titleRes, "NavigateToInput(availableAmountInCents=", ", titleRes=", ", showLater=");
        return StringJoiner.appendClosing(builder
                .append(this.showLater)
                .append(", fundSourceTextRes=")
                .append(this.fundSourceTextRes)
                .append(", fundSourceIconRes="), this.fundSourceIconRes, ")");
    }
}
