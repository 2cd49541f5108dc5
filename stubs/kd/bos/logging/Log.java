// Stand-in for the host platform's logger: prints each line to standard out.
package kd.bos.logging;

public class Log {

    public void info(String format, Object... arguments) {
        System.out.println(String.format(format.replace("{}", "%s"), arguments));
    }
}
