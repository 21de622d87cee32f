/*
 * A field-less marker that is serialised into page localStorage. Any two instances are equal, all
 * share one hash code, and each prints as an open dialog caused by inactivity.
 */
package app.web;

public final class MpinDialogState
{
    @Override
    public final boolean equals(final Object o) {
        if (this != o && !(o instanceof MpinDialogState)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return -2066505659;
    }
    
    @Override
    public final String toString() {
        return "MpinDialogState(isOpen=true, reason=inactivity)";
    }
}
