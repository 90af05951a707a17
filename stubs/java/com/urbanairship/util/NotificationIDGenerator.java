/* Stand-in for Urban Airship's notification id counter (see com.urbanairship.UAirship). */
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIDGenerator {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    public static int nextID() {
        return NEXT.getAndIncrement();
    }
}
