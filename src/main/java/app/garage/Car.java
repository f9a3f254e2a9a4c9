package app.garage;

/**
 * One stored car as the garage grid shows it: its row id, make and model.
 */
public final class Car {
    /**
     * The stored row id; make and model are display text.
     */
    public final int id;
    public final String make;
    public final String model;

    public Car(int id, String make, String model) {
        this.id = id;
        this.make = make;
        this.model = model;
    }
}
