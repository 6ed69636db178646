/*
 * Two reward kinds whose toString gives "point" or "money" instead of the constant name.
 */
package unnamed;

public enum RewardType {

    POINTS("point"),
    MONEY("money");


    private final String value;

    RewardType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return  value;
    }

}
