// Stand-in for AbstractSession (com.arthenica:ffmpeg-kit, no longer served): a finished command with
// its return code and printed output.
package com.arthenica.ffmpegkit;

public abstract class AbstractSession {

    private final String command;
    private final ReturnCode returnCode;
    private final String output;

    protected AbstractSession(String command, int returnCode, String output) {
        this.command = command;
        this.returnCode = new ReturnCode(returnCode);
        this.output = output;
    }

    public String getCommand() {
        return command;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }

    public String getAllLogsAsString() {
        return output;
    }
}
