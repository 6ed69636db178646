package unnamed;

import java.util.List;

/**
 * Cities arrive nested under data.city, each carrying only an id and a name.
 */
public final class CitiesResponse extends ResponseBase {
    @JsonKey(value = "data")
    @Exposed
    public Data data;

    public final class Data {
        @JsonKey(value = "city")
        @Exposed
        public List<CityShort> cities;
    }
}
