/*
 * Plain data holder for one challenge reward, with its id, title, amount, description and status,
 * plus progress counts, an index and a TextView reference. The five-argument constructor sets only
 * those five fields; the counts, index and view are public and assigned directly.
 */
package unnamed;

import android.widget.TextView;

public class ChallengeAward {
    public long amount;
    public String description;
    public int finishedCount;
    public int index;
    public Long rewardId;
    public TextView statusView;
    public int totalCount;
    public String title;
    /**
     * Stays 0 unless the five-argument constructor passes another status.
     */
    public int status = 0;
    public ChallengeAward() {
    }

    public ChallengeAward(Long rewardId, String title, long amount, String description, int status) {
        this.rewardId = rewardId;
        this.title = title;
        this.amount = amount;
        this.description = description;
        this.status = status;
    }

    public void setRewardId(Long rewardId) {
        this.rewardId = rewardId;
    }

    public Long getRewardId() {
        return rewardId;
    }

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
