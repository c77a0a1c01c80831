// Stand-in for the ByteDance AppLog (Rangers) attribution SDK (com.bytedance.applog): where the SDK's log lines go.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
