/*
 * Turns a user into a chip holding the user's id and the short name that UserViewMapper derives
 * for that user.
 */
package app.diary.mapper;

import app.user.UserEntity;

import app.viewmodel.ChipViewModel;

public final class AuthorViewMapper {
    public final UserViewMapper userViewMapper;

    public AuthorViewMapper(UserViewMapper userViewMapper) {
        this.userViewMapper = userViewMapper;
    }

    public final ChipViewModel toAuthorView(UserEntity from) {
        return new ChipViewModel(from.getId(), this.userViewMapper.toUserView(from).getShortName());
    }
}
