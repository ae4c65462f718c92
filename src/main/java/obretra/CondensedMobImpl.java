/*
 * Keeps the two flags in memory; both start false, so a fresh mob is neither condensed nor yet
 * rolled.
 */
package obretra;

public class CondensedMobImpl implements ICondensedMob {
    private boolean isCondensed = false;
    private boolean hasBeenChecked = false;

    @Override
    public boolean isCondensed() {
        return this.isCondensed;
    }

    @Override
    public void setCondensed(boolean condensed) {
        this.isCondensed = condensed;
    }

    @Override
    public boolean hasBeenChecked() {
        return this.hasBeenChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.hasBeenChecked = checked;
    }
}
