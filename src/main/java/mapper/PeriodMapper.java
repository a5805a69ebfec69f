/*
 * Converts periods between network, database and UI models, using the injected DateFormatter to
 * parse start and end strings with the PERIOD pattern.
 */
package mapper;

import app.datetime.DateFormatter;
import app.datetime.DateFormatter.DatePattern;
import app.datetime.DateUtilsKt;
import app.model.db.WeekDbModel;
import app.diary.entity.WeekEntity;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import app.network.model.Week;

public final class PeriodMapper {
    public final DateFormatter dateParser;

    public PeriodMapper(DateFormatter dateParser) {
        Intrinsics.checkNotNullParameter(dateParser, "dateParser");
        this.dateParser = dateParser;
    }

    public final WeekDbModel fromApiPeriod(Week from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String title = from.getTitle();
        DatePattern datePattern = DatePattern.PERIOD;
        // Either parsed date may be null; the start is stored as returned.
        Date parse = dateParser.parse(from.getStart(), datePattern);
        Date parse2 = dateParser.parse(from.getEnd(), datePattern);
        // Only a non-null end is passed through endOfDay, so a null parse result stays null
        // instead of reaching that call.
        return new WeekDbModel(title, parse, parse2 == null ? null : DateUtilsKt.endOfDay(parse2));
    }

    /**
     * Missing dates are replaced by the current time, so a period with neither date shows as
     * starting and ending now; periodName comes from the caller.
     */
    public final WeekEntity toUiPeriod(WeekDbModel from, String periodName) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(periodName, "periodName");
        String fullName = from.getFullName();
        Date start = from.getStart();
        if (start == null) {
            start = new Date();
        }

        Date end = from.getEnd();
        if (end == null) {
            end = new Date();
        }

        return new WeekEntity(fullName, start, end, periodName);
    }
}
