/*
 * Converts student records from the network model to the stored model, and from the stored model
 * to display entities, copying the name fields and the class unchanged.
 */
package mapper;

import app.model.db.StudentDbModel;
import app.diary.entity.StudentEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.data.model.StudentsNwModel;

public final class SubjectMapper {
    public final StudentDbModel toSubject(StudentsNwModel from) {

        // A missing id is stored as an empty string, while the other fields pass through
        // unchanged, nulls included.
        String id = from.getId();

        return new StudentDbModel(
                id == null ? "" : id,
                from.getFullName(),
                from.getLastName(),
                from.getFirstName(),
                from.getStudentClass()
        );
    }

    public final StudentEntity toDisplaySubject(StudentDbModel from) {
        return new StudentEntity(
                from.getId(),
                from.getFullName(),
                from.getLastName(),
                from.getFirstName(),
                from.getStudentClass()
        );
    }

    /**
     * A null list gives an empty list; otherwise there is one entity per stored student, in input
     * order.
     */
    public final List<StudentEntity> toDisplaySubjects(List<StudentDbModel> students) {
        List<StudentEntity> studentsDto = null;
        if (students != null) {
            studentsDto = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(students, 10));
            for (StudentDbModel it : students) {
                studentsDto.add(toDisplaySubject(it));
            }
        }
        return studentsDto == null ? CollectionsKt.emptyList() : studentsDto;
    }
}
