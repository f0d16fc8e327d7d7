package app.parcel;

/** A profile of fourteen strings (the default kind). */
public class Profile {
    public static final ParcelCreator CREATOR = new ParcelCreator(27);
    public String first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth;
}
