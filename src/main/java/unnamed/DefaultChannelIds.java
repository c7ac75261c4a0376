/*
 * Supplies a fixed id string for each of forty-six numbered slots. Many slots share one id:
 * YOUR_SLOT_ID_1 is returned by twenty-four slots, YOUR_SLOT_ID_2 by eleven, and YOUR_SLOT_ID_3 by
 * seven. YOUR_SLOT_ID_4, YOUR_SLOT_ID_5 and YOUR_SLOT_ID_6 each appear once. The twenty-first slot
 * returns an empty string. Changing one shared string here affects only the slot whose method you
 * edit, because each method returns its own literal.
 */
package unnamed;

/**
 * 各位置对应的ID
 */
public class DefaultChannelIds extends ChannelIds {
    /**
     * The first slot returns the same id as the fifth, twentieth, twenty-second, thirty-eighth,
     * thirty-ninth and forty-fifth slots.
     */
    @Override
    public String firstSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    /**
     * No other slot uses this id.
     */
    @Override
    public String secondSlotId() {
        return "YOUR_SLOT_ID_4";
    }

    /**
     * This id is also unique to its slot.
     */
    @Override
    public String thirdSlotId() {
        return "YOUR_SLOT_ID_5";
    }

    /**
     * This is the first slot to use YOUR_SLOT_ID_1, the most common value in this class.
     */
    @Override
    public String fourthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String fifthSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    @Override
    public String sixthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    /**
     * This is the first slot to use YOUR_SLOT_ID_2.
     */
    @Override
    public String seventhSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String eighthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String ninthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String tenthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String eleventhSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twelfthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirteenthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String fourteenthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String fifteenthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String sixteenthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String seventeenthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String eighteenthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String nineteenthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentiethSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    /**
     * This slot alone returns an empty string instead of an id, and callers receive that empty
     * value as it is.
     */
    @Override
    public String twentyFirstSlotId() {
        return "";
    }

    @Override
    public String twentySecondSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    @Override
    public String twentyThirdSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentyFourthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentyFifthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentySixthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String twentySeventhSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentyEighthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String twentyNinthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String thirtiethSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirtyFirstSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirtySecondSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    /**
     * The thirty-third slot is the only one mapped to YOUR_SLOT_ID_6.
     */
    @Override
    public String thirtyThirdSlotId() {
        return "YOUR_SLOT_ID_6";
    }

    @Override
    public String thirtyFourthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirtyFifthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirtySixthSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String thirtySeventhSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String thirtyEighthSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    @Override
    public String thirtyNinthSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    @Override
    public String fortiethSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String fortyFirstSlotId() {
        return "YOUR_SLOT_ID_2";
    }

    @Override
    public String fortySecondSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String fortyThirdSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    @Override
    public String fortyFourthSlotId() {
        return "YOUR_SLOT_ID_1";
    }

    /**
     * Slot forty-five shares the first slot's id.
     */
    @Override
    public String fortyFifthSlotId() {
        return "YOUR_SLOT_ID_3";
    }

    /**
     * This is the last slot defined here, and it uses the second most common id.
     */
    @Override
    public String fortySixthSlotId() {
        return "YOUR_SLOT_ID_2";
    }
}
