// Stand-in for JPush's cn.jpush.android.api.JPushMessage: the result of an alias call.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    /** The alias set, or null after deleteAlias. */
    public String getAlias() {
        return alias;
    }

    /** 0 when the call succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
