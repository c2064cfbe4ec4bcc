/*
 * Checked exception that carries one long time value, read back through getFindTime.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

public class TimelineNotFoundException extends Exception {

    private long findTime;

    public TimelineNotFoundException(long Time){
        this.findTime = Time;
    }

    public long getFindTime() {
        return this.findTime;
    }
}
