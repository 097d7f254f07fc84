/*
 * Plain public fields with Java defaults of 0, false and null. A screen that reads a name it never
 * wrote gets those defaults. Times are long milliseconds, while nowTime is text.
 */
package bean;

/**
 * The state of one score screen, stored as JSON in that screen's preferences so a match survives
 * the activity being destroyed. Each screen uses the names it needs; the foul counts are
 * basketball's.
 */
public class GameState {
    public int score;
    public int blueScore;
    public int scoreViolate;
    public int scoreViolateBlue;
    public long totalMillis;
    public long remainingMillis;
    public boolean running;
    public boolean isRunning;
    public boolean started;
    public boolean isStart;
    public boolean isStarted;
    public String nowTime;
    public String homeName;
    public String awayName;
}
