/*
 * Builds a Maybe that refreshes ads, finds the current student, and loads that student's diary for
 * the requested period. It returns the entries sorted by day date, together with any exception the
 * load reported. execute wires the four injected collaborators into one chain, and
 * loadDiaryEntries and sortByDate are the static steps its lambdas call. Work inside the chain's
 * operators starts only when the returned Maybe is subscribed.
 */
package app.diary.usecase;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import app.diary.entity.DataWithException;
import app.diary.entity.DiaryEntity;
import app.diary.entity.StudentEntity;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.remote.ActionApi;
import app.remote.PreferenceStore;
import app.remote.ReportApi;
import app.remote.SubjectApi;

import domain.UseCase;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryAdsUseCase extends UseCase<DiaryAdsUseCase.Params, DataWithException<List<DiaryEntity>> >  {
    public final ReportApi diaryRepository;
    public final PreferenceStore localStateRepository;
    public final SubjectApi studentsRepository;
    public final ActionApi adRepository;

    public DiaryAdsUseCase(ReportApi diaryRepository,
            PreferenceStore localStateRepository,
            SubjectApi studentsRepository,
            ActionApi adRepository) {
        // Every dependency must be non-null; a null argument fails here, at construction, instead
        // of later inside the chain.
        Intrinsics.checkNotNullParameter(diaryRepository, "diaryRepository");
        Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
        Intrinsics.checkNotNullParameter(studentsRepository, "studentsRepository");
        Intrinsics.checkNotNullParameter(adRepository, "adRepository");
        this.diaryRepository = diaryRepository;
        this.localStateRepository = localStateRepository;
        this.studentsRepository = studentsRepository;
        this.adRepository = adRepository;
    }

    public static final MaybeSource loadDiaryEntries(DiaryAdsUseCase useCase, Params parameters, StudentEntity it) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(parameters, "$parameters");
        Intrinsics.checkNotNullParameter(it, "it");
        // getDiary's result is turned into a Maybe so it can feed flatMap, and an error from it
        // passes on to the subscriber.
        return useCase.diaryRepository.getDiary(it.getId(), parameters.getPeriodDays()).toMaybe();
    }

    public static final DataWithException sortByDate(DataWithException it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Comparator compareDate = new Comparator() {
            @Override
            public final int compare(Object t1, Object t2) {
                // compareValues orders ascending and puts a null day date before any non-null one.
                return ComparisonsKt.compareValues(((DiaryEntity) t1).getDayDate(), ((DiaryEntity) t2).getDayDate());
            }
        };
        // Returns a new wrapper holding a sorted copy of the data and the original exception, and
        // leaves the input list untouched. sortedWith is stable, so entries with equal day dates
        // keep their relative order.
        return new DataWithException<>(CollectionsKt.sortedWith((Iterable) it.getData(), compareDate), it.getException());
    }

    // Requests ads first, then loads the selected student's diary sorted by day.
    @Override
    public Maybe<DataWithException<List<DiaryEntity>>> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        DiaryAdsUseCase useCase = this;
        // The student is looked up by the stored password value, and only after refreshAds; a failed
        // ads refresh (offline) is dropped, so the diary's own cache fallback still runs.
        Maybe selectStudent = this.adRepository.refreshAds().onErrorComplete().andThen(this.studentsRepository.getStudent(this.localStateRepository.getPassword()));
        // selectStudent was built eagerly: getPassword and getStudent ran during execute itself,
        // and andThen only delays subscribing to the student lookup. If no student is found, the
        // Maybe completes empty and no diary is requested.
        Maybe loadDiary = selectStudent.flatMap(x -> loadDiaryEntries(useCase, parameters, (StudentEntity) x));
        // Sorting runs only on a successful diary result; an empty or failed chain skips it.
        Maybe mapSorted = loadDiary.map(f -> sortByDate((DataWithException) f));
        Intrinsics.checkNotNullExpressionValue(mapSorted, "adRepository.requestAds(\u2026ayDate }, it.exception) }");
        return mapSorted;
    }

    public static final class Params {
        public final String periodDays;

        public Params(String periodDays) {
            Intrinsics.checkNotNullParameter(periodDays, "periodDays");
            this.periodDays = periodDays;
        }

        public final String getPeriodDays() {
            return this.periodDays;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return Intrinsics.areEqual(this.periodDays, params.periodDays);
        }

        @Override
        public int hashCode() {
            int hashCode = this.periodDays.hashCode();
            return hashCode;
        }

        @Override
        public String toString() {
            return "Params(periodDays=" + this.periodDays + ")";
        }
    }
}
