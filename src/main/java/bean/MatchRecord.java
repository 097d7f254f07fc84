/*
 * Serializable, so a record can be written or passed whole. The no-argument constructor leaves the
 * scores and foul counts at 0 and the strings null.
 */
package bean;

import java.io.Serializable;

/**
 * One saved match. A record is known by its title (the sport) and its start time; status is
 * "进行中" or "已结束". The foul counts are kept for basketball only.
 */
public class MatchRecord implements Serializable {
    public String title;
    public String home;
    public String away;
    public int homeScore;
    public int awayScore;
    public String status;
    public String time;
    public int homeFouls;
    public int awayFouls;

    public MatchRecord() {
    }

    /**
     * Does not set the foul counts. For basketball, assign homeFouls and awayFouls after
     * construction, or they stay 0.
     */
    public MatchRecord(String title, String home, String away, int homeScore, int awayScore, String status,
            String time) {
        this.title = title;
        this.home = home;
        this.away = away;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.status = status;
        this.time = time;
    }
}
