package unnamed;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.List;

public abstract class StoredRecord
implements Serializable {
    public String name;
    public List items;
    public String description;
    public boolean enabled;
    public ValueWrapper2 status;
    public Boolean flag;
    public ZonedDateTime createdAt;
    public String identifier;
    public String label;
    public String code;
    public Integer total;
    public String currency;
    public DaysAvailability address;
    public String reference;
    public Integer count;
    public boolean active;
    public List pictures;
}
