package anet.channel.util;

/**
 * Stand-in for the Alibaba network SDK's ALog (anet.channel, not served; it comes inside Umeng
 * push): only the ILog contract that a log sink implements.
 */
public final class ALog {

    private ALog() {
    }

    public interface ILog {
        void d(String className, String log);

        void i(String className, String log);

        void w(String className, String log);

        void w(String className, String log, Throwable throwable);

        void e(String className, String log);

        void e(String className, String log, Throwable throwable);

        boolean isPrintLog(int logLevel);

        boolean isValid();

        void setLogLevel(int logLevel);
    }
}
