package solneza.profilephoto.model;

import java.util.List;

/**
 * One tab of an asset list: its name and its items.
 */
public class Datum {
    private String list_name;
    private List<Details> product_details;

    public String getList_name() {
        return list_name;
    }

    public List<Details> getProductDetails() {
        return product_details;
    }
}
