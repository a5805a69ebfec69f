/*
 * Loads lesson marks as an RxJava Single in two dependent steps. First it asks periodsRepository
 * for a period, using the password and token held in localStateRepository. When that period
 * arrives, it asks marksRepository for marks, using the password again and the caller's periodDays
 * string. Params carries that single string input and compares by value. All three collaborators
 * are fixed at construction, and a null one is rejected there.
 */
package app.marks2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.diary.entity.DataWithException;
import app.diary.entity.PeriodEntity;

import grades.LessonMarks;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.remote.MarksApi;
import app.remote.PreferenceStore;
import app.remote.TeacherApi;

import app.usecase.UseCase2;

/**
 * Use case for getting marks
 *
 */
public final class GetMarksUseCase extends UseCase2<GetMarksUseCase.Params, DataWithException<List<? extends LessonMarks>>> {
	/**
	 * Read on every build and again when the period arrives, so a password or token changed after
	 * construction is still picked up.
	 */
	public final PreferenceStore localStateRepository;
	public final MarksApi marksRepository;
	public final TeacherApi periodsRepository;

	public GetMarksUseCase(PreferenceStore localStateRepository, MarksApi marksRepository, TeacherApi periodsRepository) {
		super();
		Intrinsics.checkNotNullParameter(localStateRepository, "localStateRepository");
		Intrinsics.checkNotNullParameter(marksRepository, "marksRepository");
		Intrinsics.checkNotNullParameter(periodsRepository, "periodsRepository");
		this.localStateRepository = localStateRepository;
		this.marksRepository = marksRepository;
		this.periodsRepository = periodsRepository;
	}

	/**
	 * Second step of the chain, called from flatMap once the period Single emits. It reads the
	 * password at that moment rather than reusing the value read in buildUseCase. If a null check
	 * here throws, flatMap reports it as an error of the resulting Single instead of letting it
	 * escape.
	 */
	public static final SingleSource loadMarks(GetMarksUseCase this$0, Params $parameters, PeriodEntity it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter($parameters, "$parameters");
		Intrinsics.checkNotNullParameter(it, "it");
		return this$0.marksRepository.getMarks(this$0.localStateRepository.getPassword(), $parameters.getPeriodDays());
	}

	/**
	 * Both reads of localStateRepository happen here, when the Single is built, not when it is
	 * subscribed.
	 */
	@Override
	public Single<DataWithException<List<? extends LessonMarks>>> buildUseCase(Params parameters) {
		Intrinsics.checkNotNullParameter(parameters, "parameters");
		// flatMap starts the marks request only after the period Single succeeds. An error from
		// getPeriod skips the marks call and becomes the error of the returned Single.
		Single result = this.periodsRepository.getPeriod(this.localStateRepository.getPassword(), this.localStateRepository.getToken()).flatMap((period) ->{
			return GetMarksUseCase.loadMarks(this, parameters, period);
		});
		Intrinsics.checkNotNullExpressionValue(result, "periodsRepository.getPer\u2026 parameters.periodDays) }");
		return result;
	}

	/**
	 * Equality and hash depend only on periodDays, so two Params holding the same string are
	 * interchangeable, for example as map keys.
	 */
	public static final class Params {
		public final String periodDays;

		public Params(String periodDays) {
			Intrinsics.checkNotNullParameter(periodDays, "periodDays");
			this.periodDays = periodDays;
		}

		public final String getPeriodDays() {
			return this.periodDays;
		}

		public boolean equals(Object other) {
			if (this != other) {
				if (other instanceof Params) {
					Params that = (GetMarksUseCase.Params)other;
					if (Intrinsics.areEqual(this.periodDays, that.periodDays)) {
						return true;
					}

					return false;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}

		public int hashCode() {
			return this.periodDays.hashCode();
		}

		public String toString() {
			return "Params(periodDays=" + this.periodDays + ")";
		}
	}


	}
