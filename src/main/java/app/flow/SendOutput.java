package app.flow;

import com.alleria.securitycheck.api.SecurityCheckOutput.ResendLinkClicked;

public final class SendOutput implements ViewEvent {
    public final ResendLinkClicked output;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // output must not be null, because both equals and hashCode dereference it.
        return (other instanceof SendOutput) && this.output.equals(((SendOutput) other).output);
    }

    @Override
    public final int hashCode() {
        // The hash uses output's notification type, on which output's equality rests.
        return this.output.getMfaNotificationType().hashCode();
    }

    @Override
    public final String toString() {
        // The text form embeds the output's own toString.
        return "SendOutput(output=" + this.output + ")";
    }

    public SendOutput(ResendLinkClicked output) {
        this.output = output;
    }
}
