/*
 * Holds two flags per mob: whether it is condensed, and whether its one-time spawn roll has been
 * made.
 */
package obretra;

public interface ICondensedMob {
    boolean isCondensed();
    void setCondensed(boolean condensed);
    boolean hasBeenChecked();
    void setChecked(boolean checked);
}
