/*
 * Final AsyncQueryHandler given a null ContentResolver, which only code in package app.query can
 * construct.
 */
package app.query;

import android.content.AsyncQueryHandler;

public final class QueryHandler extends AsyncQueryHandler {

    // 不绑定ContentResolver
    protected QueryHandler() {
        super(null);
    }
}
