package app.flow;

import com.alleria.securitycheck.api.SecurityCheckOutput.ResendLinkClicked;

public final class SendOutput implements ViewEvent {
    public final ResendLinkClicked output;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SendOutput) && this.output.equals(((SendOutput) other).output);
    }

    @Override
    public final int hashCode() {
        // The hash uses output.value, so output's equality must rest on value for the contract to
        // hold.
        return this.output.value.hashCode();
    }

    @Override
    public final String toString() {
        return "SendOutput(output=" + this.output + ")";
    }

    public SendOutput(ResendLinkClicked output) {
        this.output = output;
    }
}
